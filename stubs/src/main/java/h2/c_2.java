package h2;

/** Stand-in for the Kotlin runtime's platform strategy type; nothing calls its members. */
public abstract class c_2 {
}
