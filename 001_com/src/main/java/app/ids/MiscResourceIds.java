/*
 * Holds a single resource id as a mutable static int.
 */
package app.ids;

public abstract class MiscResourceIds {
    public static int res7f07005a = 2131165274;

}
