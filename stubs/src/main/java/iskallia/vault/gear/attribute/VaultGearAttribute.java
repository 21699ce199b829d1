// Stand-in for Vault Hunters' VaultGearAttribute: a named gear attribute.
package iskallia.vault.gear.attribute;

public record VaultGearAttribute<T>(String name) { }
