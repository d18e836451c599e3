package com.galribex.cardcreation.visitingcardmaker.Micro_Exit.parser;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.galribex.cardcreation.visitingcardmaker.Micro_Const;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private static Response response;
	public static String fileName = "Spot_BusinessCard.txt";
	/**************************************************************************
	 * Get data from server
	 **************************************************************************/
	public static JSONObject getDataFromWeb() {
		try {
			OkHttpClient client = new OkHttpClient();
			// Builds the address by joining Micro_Const.baseUrl and fileName with no separator, so any
			// slash must already be in one of the two.
			Request request = new Request.Builder().url(Micro_Const.baseUrl + fileName).build();
			response = client.newCall(request).execute();
			// The body can be read only once, so it is read into a string before parsing.
			String feedResponse = response.body().string();
			return new JSONObject(feedResponse);
		} catch (IOException | JSONException e) {
 			// Network and parse failures both yield null, so callers must check for null before
 			// use.
 			return null;
		}
	}
}
