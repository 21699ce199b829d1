// Stand-in for Mojang's authlib MinecraftProfileTexture: a skin texture by URL.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) { this.url = url; }

    /**
     * Any file extension stays in the hash, whereas authlib's getHash gives the base name without
     * it.
     */
    public String getHash() { return url.substring(url.lastIndexOf('/') + 1); }

    public enum Type { SKIN, CAPE, ELYTRA }
}
