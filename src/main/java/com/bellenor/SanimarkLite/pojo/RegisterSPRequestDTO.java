/*
 * Empty class with no fields or methods, and an instance holds nothing.
 */
package com.bellenor.SanimarkLite.pojo;

public class RegisterSPRequestDTO {
}
