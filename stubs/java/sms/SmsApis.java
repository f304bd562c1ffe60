package sms;

import api.ApiDescriptor;

/** Stand-in for Play services' SMS Retriever API descriptor. */
public final class SmsApis {
    public static final ApiDescriptor RETRIEVER_API = new ApiDescriptor("SmsRetriever.API");

    private SmsApis() {
    }
}
