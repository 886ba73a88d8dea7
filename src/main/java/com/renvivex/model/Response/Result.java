/*
 * Status block that each reply model here embeds under the "Result" key.
 */
package com.renvivex.model.Response;

/**
 * Result information
 */
public class Result {

    public int code = 0;

    public String msg = "";
}
