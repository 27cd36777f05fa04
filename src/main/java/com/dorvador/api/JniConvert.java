/*
 * One native call that takes an input path, an output path, a type string and JSON.
 */
package com.dorvador.api;

public class JniConvert {


    public native Result Convert(long handle, String openPath, String savePath, String minmeType,String json);

}
