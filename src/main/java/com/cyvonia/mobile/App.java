/*
 * Standalone entry point that prints Hello World! to standard output and does nothing else.
 */
package com.cyvonia.mobile;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
