package androidx.work;

/**
 * Stand-in for androidx.work.WorkerParameters (androidx.work is served only as an AAR). Carries
 * the input Data that ListenableWorker.getInputData returns.
 */
public final class WorkerParameters {
    private final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }

    public Data getInputData() {
        return inputData;
    }
}
