/*
 * Five service categories: internet, voice, validity, SMS and a general service.
 */
package unnamed;

public enum ServiceType {
    INTERNET, VOICE, VALIDITY, SMS, SERVICE
}
