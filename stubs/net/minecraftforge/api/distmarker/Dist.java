// Stand-in for Forge 47 (not Forge's code): the sides a mod runs on.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
