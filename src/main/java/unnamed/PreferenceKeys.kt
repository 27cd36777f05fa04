/*
 * Wraps the DataStore key factories, one function per supported value type, so each returns a
 * typed Preferences.Key for that name.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * DataStore keys are equal by name alone, so keys of different types with the same name address
 * one entry and reading it as the wrong type fails at runtime.
 */
fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

fun doubleKey(name: String): Preferences.Key<Double> = doublePreferencesKey(name)

fun floatKey(name: String): Preferences.Key<Float> = floatPreferencesKey(name)

fun intKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)

fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

fun stringSetKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
