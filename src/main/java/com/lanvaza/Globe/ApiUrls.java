package com.lanvaza.Globe;

//this is for configuring API here

public class ApiUrls {


    /**
     * The trailing slash is required because every other URL appends a path directly. The system
     * property lanvaza.base.url points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("lanvaza.base.url", "https://queueservice.example/");

    public static final String API_URL = BASE_URL + "webservices/";

    public static final String USER_MEDIA_URL = BASE_URL + "uploads/users/";

    public static final String BANNER_MEDIA_URL = BASE_URL + "uploads/banners/";


}
