/*
 * Exception subclass that carries only a message and no cause.
 */
package com.dream.dorvador.utils

class UploadException(message: String) : Exception(message)
