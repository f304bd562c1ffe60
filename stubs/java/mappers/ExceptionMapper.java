package mappers;

/** Stand-in for Play services' ApiExceptionMapper (new ExceptionMapper(kind)), kept in the settings. */
public final class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
