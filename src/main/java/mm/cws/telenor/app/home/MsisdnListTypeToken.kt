/*
 * Gson TypeToken that keeps the ArrayList<String> generic type for deserializing string lists.
 */
package mm.cws.telenor.app.home

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MsisdnListTypeToken: TypeToken<ArrayList<String>>()
