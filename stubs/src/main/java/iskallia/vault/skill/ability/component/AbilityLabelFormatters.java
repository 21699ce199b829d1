// Stand-in for Vault Hunters' AbilityLabelFormatters.
package iskallia.vault.skill.ability.component;

public class AbilityLabelFormatters {
    public static String decimal(float value) { return String.format(java.util.Locale.ROOT, "%.1f", value); }
    public static String integer(int value) { return String.valueOf(value); }
}
