/*
 * Downloads the text at a URL with a blocking read and returns it whole, or null when opening or
 * reading the connection fails.
 */
package com.brilavia.republicdaysticker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class HttpHandler {

    public String makeServiceCall(String reqUrl) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(reqUrl).openStream()));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line, the last included, gets a '\n' back.
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
