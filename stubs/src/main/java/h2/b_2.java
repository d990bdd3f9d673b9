package h2;

/** Stand-in for the Kotlin runtime's default platform strategy. */
public class b_2 extends c_2 {
}
