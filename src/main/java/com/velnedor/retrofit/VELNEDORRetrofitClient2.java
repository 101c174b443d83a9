package com.velnedor.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VELNEDORRetrofitClient2 {
    /** The backend's address: the system property velnedor.baseUrl, else the stand-in server on this machine. */
    public static final String BASE_URL = System.getProperty("velnedor.baseUrl", "http://127.0.0.1:8089/");

    public static final VELNEDORService service = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VELNEDORService.class);

    public static VELNEDORService getService() {
        return service;
    }
}
