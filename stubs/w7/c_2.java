// Stand-in for the WebView plugin's API registrar (outside code).
package w7;

public class c_2 {}
