package y1;

/** Stand-in for the review SDK's review info, which the flow is launched with. */
public class b_2 {
}
