/* Stand-in for AppMetrica (YandexMetrica), which no registry serves: called members only. Reports go to the Android log. */
package com.yandex.metrica;

public interface IReporter {
    void reportEvent(String eventName);
}
