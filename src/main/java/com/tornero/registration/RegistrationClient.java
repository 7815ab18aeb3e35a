/*
 * Sends a registration request over HTTP and reports the outcome. register posts four form fields
 * and passes the response to RegistrationHandler, which sets resultMessage, detail and registered
 * on this object and puts the return value into a shared one-element array.
 */
package com.tornero.registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class RegistrationClient
{
	public String resultMessage;
	public String detail;
	public boolean registered;
	
    public RegistrationClient()
    {
    	registered = false;
    }

    public final boolean register(int pid, String uid, String guid, String scode)
    {
        // A one-element array lets the handler set the result; it stays false if the request fails
        // before a response is parsed.
        final boolean[] result = {false};
        HttpClient httpclient = new DefaultHttpClient();
        // The target URL comes from the registration.url system property, with a built-in default.
        HttpPost httppost = new HttpPost(System.getProperty("registration.url", "http://www.vendor.example/Home/Register"));
        try
        {
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
            nameValuePairs.add(new BasicNameValuePair("pid", String.valueOf(pid)));
            nameValuePairs.add(new BasicNameValuePair("uid", uid));
            nameValuePairs.add(new BasicNameValuePair("guid", guid));
            nameValuePairs.add(new BasicNameValuePair("scode", scode));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            httpclient.execute(httppost, new RegistrationHandler(this, result));// Execute HTTP Post Request
        }
        catch (ClientProtocolException e)
        {
        } catch (IOException e) {
        }
        // execute runs the handler before it returns, so the array holds the handler's verdict
        // here; protocol and I/O errors are swallowed and give false.
        return result[0];
    }
}
