/*
 * Declares an empty listener type, used as the type parameter of AppListView.
 */
package app.briritia

interface AppListListener
