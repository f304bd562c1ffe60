package sms;

import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' SMS Retriever API descriptor. */
public final class SmsApis {
    public static final Api RETRIEVER_API = new Api("SmsRetriever.API");

    private SmsApis() {
    }
}
