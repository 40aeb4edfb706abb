int level;
int sensor;

void setLevel(int v)
{
    if (v > 100) {
        level = 100;
    } else {
        level = v;
    }
}

void acquire()
{
    if (level < 90) {
        setLevel(level + sensor);
    }
}
