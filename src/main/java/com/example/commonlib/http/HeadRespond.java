/*
 * Plain holder for response header code, text and command strings.
 */
package com.example.commonlib.http;

public class HeadRespond {

    public String code;
    public String text;
    public String command;
}
