package g2;

/** Stand-in for the Kotlin compiler's default-constructor marker: a type with no members. */
public final class e_2 {
    private e_2() {
    }
}
