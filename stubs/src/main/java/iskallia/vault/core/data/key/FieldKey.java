// Stand-in for Vault Hunters' FieldKey: the typed key of a value in a data object.
package iskallia.vault.core.data.key;

public record FieldKey<T>(String id) { }
