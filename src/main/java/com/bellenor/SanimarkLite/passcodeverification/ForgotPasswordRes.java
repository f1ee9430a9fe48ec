/*
 * Declares no fields, so Gson maps no response values into it.
 */
package com.bellenor.SanimarkLite.passcodeverification;

public class ForgotPasswordRes {
}
