/*
 * Holds the cloud name, API key and payment-gateway type for Company's getters.
 */
package com.jalrabex.store.models;

public class CloudinaryCredentials {
    String cc_cloudinary_name = "YOUR_CLOUD_NAME";
    String cc_cloudinary_key = "YOUR_CLOUDINARY_API_KEY";
    String cc_pg = "";
}
