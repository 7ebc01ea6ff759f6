/*
 * Declares two Retrofit GET endpoints, relative to the base URL, returning ExampleAds and
 * ExampleSlider bodies.
 */
package com.mirelio.dont.app.touch.phone.Rest;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("api/applications/OPAS_WTM_58")
    Call<ExampleAds> GetAdvertisement();

    @GET("api/screens/OPAS_WTM_58")
    Call<ExampleSlider> GetSliderList();

}
