// Stand-in for Vault Hunters' VaultLayout: pieces at region positions, walked outwards from the centre.
package iskallia.vault.core.world.generator.layout;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.world.template.Template;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class VaultLayout {
    private final Map<int[], LayoutEntry> pieces = new LinkedHashMap<>();

    public VaultLayout add(int x, int z, PieceType type, Template template) {
        pieces.put(new int[]{x, z}, new LayoutEntry(type, template));
        return this;
    }

    private static int ring(int[] pos) { return Math.max(Math.abs(pos[0]), Math.abs(pos[1])); }

    /** The pieces within the radius, nearest ring first. */
    public Iterator<LayoutEntry> expandingIterator(Vault vault, int radius) {
        return pieces.entrySet().stream().filter(e -> ring(e.getKey()) <= radius)
                .sorted(Comparator.comparingInt(e -> ring(e.getKey()))).map(Map.Entry::getValue).iterator();
    }

    public enum PieceType { ROOM, TUNNEL_X, TUNNEL_Z, NONE }

    public record LayoutEntry(PieceType type, Template template) { }
}
