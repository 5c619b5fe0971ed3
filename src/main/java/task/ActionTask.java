package task;

/**
 * A task whose work is its action, OooOo0; running the task runs the action.
 */
public abstract class ActionTask implements Runnable {
    public abstract void OooOo0();

    @Override
    public void run() {
        OooOo0();
    }
}
