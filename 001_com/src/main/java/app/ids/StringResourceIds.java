/*
 * Holds string resource ids as mutable static ints, one field per id, that other code reads by
 * name.
 */
package app.ids;

public abstract class StringResourceIds {
    public static int res7f0e0027 = 2131623975;
    public static int res7f0e0028 = 2131623976;
    public static int res7f0e0029 = 2131623977;
    public static int res7f0e002a = 2131623978;
    public static int res7f0e002b = 2131623979;
    public static int res7f0e002c = 2131623980;
    public static int res7f0e002d = 2131623981;
    public static int res7f0e002e = 2131623982;
    /**
     * The value rises by two here rather than one, matching the name skipped between res7f0e002e
     * and this field.
     */
    public static int res7f0e0030 = 2131623984;
    public static int res7f0e0031 = 2131623985;
    public static int res7f0e0032 = 2131623986;
    public static int res7f0e0033 = 2131623987;
    public static int res7f0e0034 = 2131623988;
    public static int res7f0e0035 = 2131623989;
    public static int res7f0e0036 = 2131623990;

}
