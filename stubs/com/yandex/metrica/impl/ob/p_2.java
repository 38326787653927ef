// Stand-in for Yandex Metrica's billing config (p_2 in the app's build): handed on by the revenue tracker, read by no
// code of the project.
package com.yandex.metrica.impl.ob;

public class p_2 {
}
