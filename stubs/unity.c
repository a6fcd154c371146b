/* Stand-in for the Unity engine's native libraries main, unity and bootstrap: empty. */
