package api;

import android.os.Looper;

import mappers.ExceptionMapper;

/** Stand-in for Play services' GoogleApi.Settings: the exception mapper and the looper calls run on. */
public final class ApiSettings {
    public final ExceptionMapper mapper;
    public final Looper looper;

    public ApiSettings(ExceptionMapper mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
