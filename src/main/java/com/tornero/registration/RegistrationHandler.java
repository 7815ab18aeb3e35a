/*
 * Parses the server's reply to a registration post and writes the outcome both into the caller's
 * result array and onto the owning RegistrationClient; the method always returns null.
 */
package com.tornero.registration;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

final class RegistrationHandler implements ResponseHandler<Object>
{
	final RegistrationClient owner;
	final boolean[] result;
	
	RegistrationHandler(RegistrationClient owner, boolean[] result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final Object handleResponse(HttpResponse response) throws IOException
	{
	    StatusLine statusLine = response.getStatusLine();
	    String statusLineValue = statusLine.toString();

	    HttpEntity entity = response.getEntity();
	    if (entity != null)
	    {
	        String responseBody = EntityUtils.toString(entity);

	        responseBody = responseBody.trim();
	        // response body: "<registered>;<status code>;<detail>"
	        String[] values = responseBody.split(";");
	        // At least three parts are needed; String.split drops trailing empty strings, so
	        // "true;1;" has only two parts and counts as a failure, leaving the owner's fields
	        // untouched.
	        if(values.length > 2)
	        {
	            // Boolean.valueOf is true only for "true" in any letter case; anything else means
	            // false.
	            result[0] = Boolean.valueOf(values[0]);
	            owner.registered = result[0];
	            // The code picks the message, and registered picks its wording; e.g. "true;1;abc"
	            // gives "Applications registered again." and detail abc. Other codes keep the
	            // previous resultMessage, and a non-numeric code throws NumberFormatException.
	            switch(Integer.valueOf(values[1]))
	            {
	        	case 0:
	        		owner.resultMessage = owner.registered ? "Serial key is exist" : "Serial key is not exists";
	        		break;
	        	case 1:
	        		owner.resultMessage = owner.registered ? "Applications registered again." : "Application is registered by another user.";
	        		break;
	        	case 2:
	        		owner.resultMessage = owner.registered ? "Application registered in promotion." : "Promotion applies to a different user";
	        		break;
	        	default:
	        		break;
	            }
	            owner.detail = values[2];
	        }
	        else
	        {
	        	result[0] = false;
	        }
	    }
	    else
	    {
	    	result[0] = false;
	    }
	    return null;
	}
	
}
