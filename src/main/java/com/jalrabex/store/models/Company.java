/*
 * Describes a company with its settings, contact, address and credentials, each nested object
 * created up front so a freshly built instance has no null members. The getters read the
 * credentials and fall back to fixed strings when they are null or empty.
 */
package com.jalrabex.store.models;

public class Company {
    public String corp_id = "";
    public String corp_cmp_name = "";

    public String corp_folder = "";
    public String corp_cmp_business_type = "";
    public String corp_expiry = "";
    public String corp_logo = "";
    public String privacy_link = "";
    public String aboutus_link = "";
    public String digi_gst = "";
    public WebsiteInfo website = new WebsiteInfo();
    public AppSettingModel switches = new AppSettingModel();
    public ContactModel contact = new ContactModel();
    public CloudinaryCredentials cred = new CloudinaryCredentials();
    public ContactModel address = new ContactModel();
    /**
     * Returns the stored cloud name, or the same literal the field starts with when cred is null
     * or the name is null or empty.
     */
    public String getCloudName(){
        if(cred != null){
            if(cred.cc_cloudinary_name != null && !cred.cc_cloudinary_name.isEmpty()){
                return cred.cc_cloudinary_name;
            }
            else{
                return "YOUR_CLOUD_NAME";
            }
        }
        else{
            return "YOUR_CLOUD_NAME";
        }
    }
    /**
     * Same fallback rule as getCloudName, applied to the API key.
     */
    public String getCloudKey(){
        if(cred != null) {
            if(cred.cc_cloudinary_key != null && !cred.cc_cloudinary_key.isEmpty()){
                return cred.cc_cloudinary_key;
            }
            else{
                return "YOUR_CLOUDINARY_API_KEY";
            }
        }
        else{
            return "YOUR_CLOUDINARY_API_KEY";
        }
    }
    /**
     * An empty string means no gateway type is set, whether cred is null or cc_pg is null or
     * empty.
     */
    public String getPaymentGatewayType() {
        if (cred != null) {
            if (cred.cc_pg != null && !cred.cc_pg.isEmpty()) {
                return cred.cc_pg;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
