/*
 * Declares an empty class with no fields or methods.
 */
package com.miderel.wst.eintities;

public class CateEntity {
    
}
