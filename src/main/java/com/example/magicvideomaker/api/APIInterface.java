/*
 * One Retrofit call: GET videolist under APIClient's base URL, parsed into ModelVideoListData.
 */
package com.example.magicvideomaker.api;

import com.example.magicvideomaker.pojo.ModelVideoListData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("videolist")
    Call<ModelVideoListData> getVideoList();
}
