/*
 * Two global boolean switches, public and static, false until code sets them.
 */
package unnamed;

public class Flags {
   public static boolean enabledA;
   public static boolean enabledB;
}
