/*
 * Stand-in for the Nuwa hot-patch library's Hack class. Nuwa's build step made every class refer to
 * it so that patched classes could be loaded; on this host there is no patching, so it is empty.
 */
package cn.jiajixin.nuwa;

public class Hack {
}
