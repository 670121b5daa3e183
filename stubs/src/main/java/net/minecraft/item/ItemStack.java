// Stand-in for Minecraft 1.6.4's ItemStack; this mod only names the type.
package net.minecraft.item;

/**
 * Empty; the game's ItemStack holds an item id, a stack size and damage.
 */
public class ItemStack {}
