package x1;

/** Stand-in for a task that has already completed successfully with its result. */
public class i_2 {
    private final Object result;

    public i_2(Object result) {
        this.result = result;
    }

    public i_2 c(OnCompleteListener listener) {
        listener.a(this);
        return this;
    }

    public boolean n() {
        return true;
    }

    public Object k() {
        return result;
    }

    public interface OnCompleteListener {
        void a(i_2 task);
    }
}
