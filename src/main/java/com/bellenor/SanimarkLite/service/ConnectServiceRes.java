/*
 * Empty public class in the service package, with no fields or methods.
 */
package com.bellenor.SanimarkLite.service;

public class ConnectServiceRes {
}
