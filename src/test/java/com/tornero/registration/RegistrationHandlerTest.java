/*
 * Feeds RegistrationHandler canned 200 responses and checks how it parses a reply of the form
 * flag;code;detail into RegistrationClient's fields. Each call to read also asserts that the
 * boolean written into the shared one-element result array matches client.registered.
 */
package com.tornero.registration;

import static org.junit.Assert.*;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class RegistrationHandlerTest {
   static RegistrationClient read(String body) throws Exception {
      RegistrationClient client = new RegistrationClient();
      // Starts as true, so a handler that writes false can be told apart from one that writes
      // nothing.
      boolean[] result = {true};
      BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
      response.setEntity(new StringEntity(body));
      new RegistrationHandler(client, result).handleResponse(response);
      assertEquals(client.registered, result[0]);
      return client;
   }

   @Test
   public void eachStatusCodeGivesItsMessage() throws Exception {
      assertEquals("Serial key is not exists", read("false;0;a").resultMessage);
      assertEquals("Serial key is exist", read("true;0;a").resultMessage);
      assertEquals("Application is registered by another user.", read("false;1;a").resultMessage);
      assertEquals("Applications registered again.", read("true;1;a").resultMessage);
      assertEquals("Promotion applies to a different user", read("false;2;a").resultMessage);
      // Surrounding spaces and the trailing newline are trimmed, and the third field becomes
      // detail.
      RegistrationClient promotion = read(" true;2;spring \n");
      assertTrue(promotion.registered);
      assertEquals("Application registered in promotion.", promotion.resultMessage);
      assertEquals("spring", promotion.detail);
      // An unknown code such as 7 leaves resultMessage null.
      assertNull(read("true;7;a").resultMessage);
   }

   @Test
   public void aShortReplyIsARefusal() throws Exception {
      RegistrationClient client = new RegistrationClient();
      boolean[] result = {true};
      BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
      // With only two fields, the reply counts as a refusal and no message is set, even though its
      // flag reads true.
      response.setEntity(new StringEntity("true;1"));
      new RegistrationHandler(client, result).handleResponse(response);
      assertFalse(result[0]);
      assertFalse(client.registered);
      assertNull(client.resultMessage);
   }
}
