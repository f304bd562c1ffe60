package tasks;

/** Stand-in for Play services' OnSuccessListener: gets the result of a successful task. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
