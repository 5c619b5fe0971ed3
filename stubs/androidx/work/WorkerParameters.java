package androidx.work;

/** Stand-in for WorkManager's WorkerParameters (served only as an AAR): the worker's input. */
public final class WorkerParameters {
    private final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }

    public Data getInputData() {
        return inputData;
    }
}
