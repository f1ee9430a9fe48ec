/*
 * Empty class that declares no fields, so any JSON mapped onto it keeps no data.
 */
package com.bellenor.SanimarkLite.pojo;

public class ConnectServiceRes {
}
