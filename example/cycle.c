/* Cyclic controller of a heated tank, run once per cycle: sense() then control().
   Inputs read each cycle: flow (what comes into the tank) and cmd (0 none, 1 heat on, 2 heat off).
   clamp() is a leaf function, called from sense(). The alarm rises after 3 cycles at level >= 80. */
int level;
int heater;
int mode;
int count;
int alarm;
int flow;
int cmd;

void clamp() {
    if (level > 100) {
        level = 100;
    }
    if (level < 0) {
        level = 0;
    }
}

void sense() {
    level = level + flow;
    clamp();
}

void control() {
    int i;
    switch (cmd) {
        case 1: {
            mode = 1;
            break;
        }
        case 2: {
            mode = 0;
            break;
        }
        default: {
        }
    }
    if (mode == 1 && level < 50) {
        heater = 1;
    } else {
        heater = 0;
    }
    for (i = 0; i < 2; i = i + 1) {
        level = level - heater;
    }
    if (level >= 80) {
        count = count + 1;
    } else {
        count = 0;
    }
    if (count >= 3) {
        alarm = 1;
    }
}
